package com.zj.yhb.picasso;

/**
 * Exposes four public static int values that are not final, so any code can reassign them at run
 * time.
 */
public class PicassoUtil {
    public static int head = 2131558535, error = 2131558536, placeholder = 2131558537, bankImg = 2131558401;
}
