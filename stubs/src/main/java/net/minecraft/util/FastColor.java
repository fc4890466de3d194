// Stand-in for Minecraft 1.20.1 (plain stand-in of the game): packed colours.
package net.minecraft.util;

public final class FastColor {
    private FastColor() {
    }

    public static final class ARGB32 {
        private ARGB32() {
        }

        /** alpha */
        public static int m_13655_(int argb) {
            return argb >>> 24;
        }

        /** lerp, per channel */
        public static int m_269105_(float delta, int from, int to) {
            int result = 0;
            for (int shift = 0; shift < 32; shift += 8) {
                int a = from >>> shift & 0xFF;
                int b = to >>> shift & 0xFF;
                result |= (a + (int) Math.floor(delta * (b - a))) << shift;
            }
            return result;
        }
    }
}
