/*
 * Part of the backend replacement (stubs/server): the endpoints of health education, the library and case design (JOBS.md F, G),
 * seeded from stubs/server/seed/teaching.json.
 */
package backend;

class Teaching {

    static void register(BackendServer server) {
    }
}
