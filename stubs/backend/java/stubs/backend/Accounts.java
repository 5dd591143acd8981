// Stand-in backend: the Accounts endpoints.
package stubs.backend;

final class Accounts {
    private Accounts() {}

    static void install() {
    }
}
