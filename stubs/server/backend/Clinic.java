/*
 * Part of the backend replacement (stubs/server): the endpoints of the clinic and multi-doctor consultation (JOBS.md H, I),
 * seeded from stubs/server/seed/clinic.json.
 */
package backend;

class Clinic {

    static void register(BackendServer server) {
    }
}
