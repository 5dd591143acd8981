// Stand-in backend: the SignIn endpoints.
package stubs.backend;

final class SignIn {
    private SignIn() {}

    static void install() {
    }
}
