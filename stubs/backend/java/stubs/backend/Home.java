// Stand-in backend: the Home endpoints.
package stubs.backend;

final class Home {
    private Home() {}

    static void install() {
    }
}
