/*
 * Holds a width and a height, both fixed at construction.
 */
package app.client;

public final class UiSize
{
    public final int width;
    public final int height;

    public UiSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
