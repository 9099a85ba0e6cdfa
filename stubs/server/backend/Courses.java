/*
 * Part of the backend replacement (stubs/server): the endpoints of video courses, the exchange space, articles, treatment, research and meetings (JOBS.md D, E),
 * seeded from stubs/server/seed/courses.json.
 */
package backend;

class Courses {

    static void register(BackendServer server) {
    }
}
