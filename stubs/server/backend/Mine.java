/*
 * Part of the backend replacement (stubs/server): the endpoints of mine: profile, points, recharge, wallet and settings (JOBS.md K, L),
 * seeded from stubs/server/seed/mine.json.
 */
package backend;

class Mine {

    static void register(BackendServer server) {
    }
}
