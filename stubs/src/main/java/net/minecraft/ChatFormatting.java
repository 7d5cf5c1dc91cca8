// Stand-in for Minecraft's text formatting codes.
package net.minecraft;

public enum ChatFormatting {
    /**
     * Minecraft has many more.
     */
    GRAY(0xAAAAAA);

    private final int color;

    ChatFormatting(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }
}
