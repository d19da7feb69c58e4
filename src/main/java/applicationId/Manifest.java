/*
 * Holds one permission name string constant in a nested permission class.
 */
package applicationId;

public final class Manifest {
    public static final class permission {
        public static final String baidu = "baidu.push.permission.WRITE_PUSHINFOPROVIDER.com.moli.minigame.hole.baidu";
    }
}
