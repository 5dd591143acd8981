// Stand-in backend: the Services endpoints.
package stubs.backend;

final class Services {
    private Services() {}

    static void install() {
    }
}
