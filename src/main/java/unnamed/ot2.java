/*
 * Holds one shared default instance, zzn, and answers numbered requests through y. Depending on
 * the index cz.k derives from the argument, y returns a byte of 1, an hv6 built from zzn and a
 * field table, a new instance, a new nt2 wrapping zzn, zzn itself, or one lt6 shared by the whole
 * class.
 */
package unnamed;

public final class ot2 extends pt6 implements wu6 {
    /**
     * Volatile, so a thread that reads it outside the lock sees a fully built lt6.
     */
    private static volatile dv6 zzo;
    private static final ot2 zzn = new ot2();
    private int zza;
    private long zzb;
    private int zzc;
    private boolean zzd;
    private long zzf;
    private boolean zzg;
    private long zzi;
    private long zzj;
    private long zzk;
    private qt2 zzl;
    private tt6 zze = qt6.u;
    private wt6 zzh = gv6.u;
    private vt6 zzm = lu6.u;

    static {
        // Runs once at class load, passing the class and zzn to pt6.x.
        pt6.x(ot2.class, zzn);
    }

    @Override
    public final Object y(int method, pt6 argument) {
        int methodIndex = cz.k(method);
        if (methodIndex != 0) {
            if (methodIndex != 2) {
                if (methodIndex != 3) {
                    if (methodIndex != 4) {
                        if (methodIndex != 5) {
                            if (methodIndex != 6) {
                                // Index 1 and any index outside 0 and 2 to 6 end here; throwing
                                // null raises a NullPointerException.
                                throw null;
                            }
                            dv6 parser = ot2.zzo;
                            if (parser == null) {
                                dv6 lockedParser;
                                // The second read inside the lock keeps two threads that both saw
                                // null from each creating and storing an lt6.
                                synchronized (ot2.class) {
                                    lockedParser = ot2.zzo;
                                    if (lockedParser == null) {
                                        lockedParser = new lt6(ot2.zzn);
                                        ot2.zzo = lockedParser;
                                    }
                                }
                                return lockedParser;
                            }
                            return parser;
                        }
                        return ot2.zzn;
                    }
                    return new nt2(ot2.zzn);
                }
                return new ot2();
            }
            Object[] objects = {"", "", "", "", "", "", "", "", tt2.class, "", "", "",
                    "", ""};
            ot2 defaultInstance = ot2.zzn;
            return new hv6(defaultInstance,
                    "",
                    objects);
        }
        return (byte) 1;
    }
}
