// Part of the server replacement (stubs/server): NHP SWL and well-replacement uploads (MObilePHP scripts).
package stubserver;

public final class SwlRoutes {
    private SwlRoutes() {
    }

    public static void register(Router r, Store s) {
        // To add: services.example:8080 /MObilePHP/Nhpwell/nhpswl.php, nhpbact.php, nhpchem.php,
        // nhpswlreplaement.php (StubServer.MOBILE_PHP). Lab lists and the ArcGIS well query are in LocationRoutes.
    }
}
