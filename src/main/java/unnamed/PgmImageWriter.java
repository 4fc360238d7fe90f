/*
 * Writes a BufferedImage as a grayscale PGM image. The header holds the magic number, width,
 * height and a maximum gray value of 255, followed by a newline. Pixels follow row by row: one
 * byte each in binary mode, or decimal text followed by a space in plain mode.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Map;

import org.apache.sanselan.ImageWriteException;

public class PgmImageWriter
    extends PnmImageWriter
{

    public PgmImageWriter(boolean binary)
    {
        super(binary);
    }

    @Override
    public void writeImage(BufferedImage bufferedImage, OutputStream outputStream, Map map)
        throws ImageWriteException, IOException
    {
        // Magic number: "P5" for binary data, "P2" for plain text
        outputStream.write(80);
        if(binary)
            outputStream.write(53);
        else
            outputStream.write(50);
        outputStream.write(32);
        int width = bufferedImage.getWidth();
        int height = bufferedImage.getHeight();
        outputStream.write((new StringBuffer(String.valueOf(width))).toString().getBytes());
        outputStream.write(32);
        outputStream.write((new StringBuffer(String.valueOf(height))).toString().getBytes());
        outputStream.write(32);
        // The maximum of 255 matches the averaged gray range, 0 to 255.
        outputStream.write("255".getBytes());
        outputStream.write(10);
        for(int y = 0; y < height; y++)
        {
            for(int x = 0; x < width; x++)
            {
                int rgb = bufferedImage.getRGB(x, y);
                // Gray value is the average of the red, green and blue channels
                int gray = ((rgb >> 16) & 0xff) + ((rgb >> 8) & 0xff) + (rgb & 0xff);
                // Integer division truncates. For example, RGB 0xFF8040 gives (255+128+64)/3 =
                // 447/3 = 149.
                gray /= 3;
                if(binary)
                    outputStream.write((byte)gray);
                else
                {
                    outputStream.write((new StringBuffer(String.valueOf(gray))).toString().getBytes());
                    outputStream.write(32);
                }
            }

        }

    }
}
