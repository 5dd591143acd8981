// Stand-in backend: the Push endpoints.
package stubs.backend;

final class Push {
    private Push() {}

    static void install() {
    }
}
