// Part of the server replacement (stubs/server): rig registration (nhpdssapi /rig/*).
package stubserver;

public final class RigRoutes {
    private RigRoutes() {
    }

    public static void register(Router r, Store s) {
        // To add: StubServer.NHPDSS, NHP_BASE + /rig/getUserRigs, registerRIG, getRIGInfo, getRegRIGInfo,
        // updateApplcntDtl, updateRIGDrilng, updateRejField (OTPs: Store.issueOtp / useOtp).
    }
}
