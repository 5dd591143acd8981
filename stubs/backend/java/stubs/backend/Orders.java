// Stand-in backend: the Orders endpoints.
package stubs.backend;

final class Orders {
    private Orders() {}

    static void install() {
    }
}
