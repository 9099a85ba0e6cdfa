/*
 * Part of the backend replacement (stubs/server): the endpoints of the home feed, daily tasks, the H5 portal and lives (JOBS.md B, C),
 * seeded from stubs/server/seed/home.json.
 */
package backend;

class Home {

    static void register(BackendServer server) {
    }
}
