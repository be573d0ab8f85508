// Part of the server replacement (stubs/server): rig field diaries and government rig geotags (nhpdssapi /rigflddiary/*, /rig/listGovtRigs) and the litho reports (203.0.113.20/litho/).
package stubserver;

public final class RigFieldRoutes {
    private RigFieldRoutes() {
    }

    public static void register(Router r, Store s) {
        // To add: NHP_BASE + /rigflddiary/addFldDiary, updateFldDiaryImg, geotagGovtRIGBCR (bearer tokens from
        // token/getToken: Store.tokenSubject), /rig/listGovtRigs (seed table govtRigs), host 203.0.113.20 /litho/.
    }
}
