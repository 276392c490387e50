/*
 * Stand-in for the packer's runtime (com.ali.fixHelper). The real one registered the bodies of the
 * classes' native methods; those bodies are Java in the classes now, so fixfunc registers nothing.
 */
package com.ali;

public class fixHelper {
    public static void fixfunc(int[] ids) {
    }
}
