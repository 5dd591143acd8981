// Stand-in backend: the Complaints endpoints.
package stubs.backend;

final class Complaints {
    private Complaints() {}

    static void install() {
    }
}
