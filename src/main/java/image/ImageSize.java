package image;

/**
 * Target size in pixels an image is resized (and centre-cropped) to before it is shown.
 */
public class ImageSize {
    public final int width;
    public final int height;

    public ImageSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
