// Stand-in for the WeChat servers' code images: draws the text a code stands for into a PNG.
package stub.wechat;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

import javax.imageio.ImageIO;

final class WechatImages {

    private WechatImages() {
    }

    /**
     * A square PNG of the given width with the text drawn in the given colour, on white or on a
     * transparent ground.
     */
    static byte[] draw(String text, int width, Color lineColor, boolean transparent) {
        int size = Math.max(width, 64);
        BufferedImage image = new BufferedImage(size, size, transparent ? BufferedImage.TYPE_INT_ARGB : BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = image.createGraphics();
        if (!transparent) {
            graphics.setColor(Color.WHITE);
            graphics.fillRect(0, 0, size, size);
        }
        graphics.setColor(lineColor);
        graphics.drawRect(2, 2, size - 5, size - 5);
        graphics.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, Math.max(10, size / 16)));
        // The real WeChat servers return a scannable code image; this stub only writes the text in
        // plain letters on the square.
        graphics.drawString(text, 6, size / 2);
        graphics.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }
}
