/*
 * Provides a static null check. checkNotNullParameter(null, "uri") throws with a message ending in
 * parameter uri, while a non-null value returns silently.
 */
package intrinsics;

/**
 * Parameter checks for the Kotlin-style helpers that extend it.
 */
public class KotlinIntrinsicsBase {

    /**
     * Throws NullPointerException naming the parameter when its value is null.
     */
    public static void checkNotNullParameter(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: parameter " + name);
        }
    }
}
