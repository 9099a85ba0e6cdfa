/*
 * Part of the backend replacement (stubs/server): the endpoints of messages, chat, contacts and groups (JOBS.md J),
 * seeded from stubs/server/seed/messages.json.
 */
package backend;

class Messages {

    static void register(BackendServer server) {
    }
}
