// Part of the server replacement (stubs/server): the well API's borewells and lithology (203.0.113.10:8092/api).
package stubserver;

public final class WellRoutes {
    private WellRoutes() {
    }

    public static void register(Router r, Store s) {
        // To add: StubServer.WELL_API, WELL_BASE + /borwells (GET list, POST create), /update-borwell/{id},
        // /update-borwell-lithololy/{id} (bearer tokens from the well login: Store.tokenUser).
    }
}
