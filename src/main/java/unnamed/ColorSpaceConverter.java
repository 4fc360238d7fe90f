/*
 * Relabels or converts the color space of BufferedImage pixels. Relabeling, as in assignColorSpace
 * and assignProfile, builds a color model of the same kind and layout as the image's but in the
 * new space, then wraps the unchanged raster in a new image. Conversion runs a ColorConvertOp with
 * quality rendering, quality color rendering and dithering hints, then relabels the op's output so
 * its model reports the target space. The ICC profile overloads wrap each profile in an
 * ICC_ColorSpace and delegate, while convertFromProfileFile reads a profile from a file and
 * converts into the default RGB space.
 */
package unnamed;

import java.awt.RenderingHints;
import java.awt.color.ColorSpace;
import java.awt.color.ICC_ColorSpace;
import java.awt.color.ICC_Profile;
import java.awt.image.BufferedImage;
import java.awt.image.ColorConvertOp;
import java.awt.image.ColorModel;
import java.awt.image.ComponentColorModel;
import java.awt.image.DirectColorModel;
import java.awt.image.ImagingOpException;
import java.io.File;
import java.io.IOException;

import org.apache.sanselan.ImageReadException;

public class ColorSpaceConverter {
    /**
     * Returns the input image itself when the loader yields no profile; otherwise the pixels are
     * read as being in the file's profile and converted to the default RGB color space.
     */
    public BufferedImage convertFromProfileFile(BufferedImage bufferedImage, File file) throws ImageReadException, IOException {
        ICC_Profile profile = IccProfileLoader.loadProfile(file);
        if (profile == null) {
            return bufferedImage;
        }
        return convertToRgb(bufferedImage, new ICC_ColorSpace(profile));
    }

    public BufferedImage assignProfile(BufferedImage bufferedImage, ICC_Profile profile) throws ImagingOpException {
        return assignColorSpace(bufferedImage, new ICC_ColorSpace(profile));
    }

    public BufferedImage assignColorSpace(BufferedImage bufferedImage, ColorSpace colorSpace) throws ImagingOpException {
        return withColorModel(bufferedImage, createColorModel(bufferedImage, colorSpace));
    }

    public BufferedImage withColorModel(BufferedImage bufferedImage, ColorModel colorModel) throws ImagingOpException {
        // The new image uses the source raster directly, so both images share pixel data and
        // writes through one show in the other; the raster must fit the color model or the
        // constructor throws. The false marks the raster as not premultiplied and the null gives
        // no properties.
        return new BufferedImage(colorModel, bufferedImage.getRaster(), false, null);
    }

    public ColorModel createColorModel(BufferedImage bufferedImage, ColorSpace colorSpace) throws ImagingOpException {
        return createColorModel(bufferedImage, colorSpace, false);
    }

    public ColorModel createColorModel(BufferedImage bufferedImage, ColorSpace colorSpace, boolean forceOpaque) throws ImagingOpException {
        return createColorModel(bufferedImage.getColorModel(), colorSpace, forceOpaque);
    }

    public ColorModel createColorModel(ColorModel colorModel, ColorSpace colorSpace, boolean forceOpaque) throws ImagingOpException {
        // Only component and packed direct models can be rebuilt; any other model, such as an
        // indexed one, ends in the ImagingOpException below.
        if (colorModel instanceof ComponentColorModel) {
            ComponentColorModel componentColorModel = (ComponentColorModel) colorModel;
            // With forceOpaque the copy drops alpha and uses transparency 1, which is
            // Transparency.OPAQUE; otherwise alpha, premultiplication and transparency are copied.
            // The transfer type is always kept so the model still matches the existing raster.
            return forceOpaque ? new ComponentColorModel(colorSpace, false, false, 1, componentColorModel.getTransferType()) : new ComponentColorModel(colorSpace, componentColorModel.hasAlpha(), componentColorModel.isAlphaPremultiplied(), componentColorModel.getTransparency(), componentColorModel.getTransferType());
        } else if (colorModel instanceof DirectColorModel) {
            DirectColorModel directColorModel = (DirectColorModel) colorModel;
            // The pixel size is the count of bits set in any mask; for masks 0xFF0000, 0xFF00,
            // 0xFF and 0xFF000000 the OR is 0xFFFFFFFF, giving 32 bits.
            return new DirectColorModel(colorSpace, countBits(directColorModel.getRedMask() | directColorModel.getGreenMask() | directColorModel.getBlueMask() | directColorModel.getAlphaMask()), directColorModel.getRedMask(), directColorModel.getGreenMask(), directColorModel.getBlueMask(), directColorModel.getAlphaMask(), directColorModel.isAlphaPremultiplied(), directColorModel.getTransferType());
        } else {
            throw new ImagingOpException("Could not clone unknown ColorModel Type.");
        }
    }

    /**
     * Converts from whatever space the image's color model currently reports to the given space,
     * without relabeling the input first.
     */
    public BufferedImage convertColorSpace(BufferedImage bufferedImage, ColorSpace colorSpace) {
        ColorSpace colorSpace2 = bufferedImage.getColorModel().getColorSpace();
        RenderingHints renderingHints = new RenderingHints(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
        renderingHints.put(RenderingHints.KEY_COLOR_RENDERING, RenderingHints.VALUE_COLOR_RENDER_QUALITY);
        renderingHints.put(RenderingHints.KEY_DITHERING, RenderingHints.VALUE_DITHER_ENABLE);
        // Passing null to filter makes the op create the destination image; relabeling it
        // afterwards makes its model report the target space.
        return assignColorSpace(new ColorConvertOp(colorSpace2, colorSpace, renderingHints).filter(bufferedImage, null), colorSpace);
    }

    public BufferedImage convertToRgb(BufferedImage bufferedImage) {
        ColorSpace.getInstance(1000);
        return convertColorSpace(bufferedImage, ColorModel.getRGBdefault().getColorSpace());
    }

    protected BufferedImage convertToRgb(BufferedImage bufferedImage, ColorSpace colorSpace) {
        // Unlike the two-argument convertColorSpace, this first relabels the pixels as colorSpace,
        // ignoring the space the image currently reports, and then converts to the default RGB
        // space.
        return convertColorSpace(bufferedImage, colorSpace, ColorModel.getRGBdefault().getColorSpace());
    }

    public BufferedImage convertColorSpace(BufferedImage bufferedImage, ICC_Profile profile, ICC_Profile profile2) {
        return convertColorSpace(bufferedImage, new ICC_ColorSpace(profile), new ICC_ColorSpace(profile2));
    }

    public BufferedImage convertToProfile(BufferedImage bufferedImage, ICC_Profile profile) {
        return convertColorSpace(bufferedImage, new ICC_ColorSpace(profile));
    }

    public BufferedImage convertThroughColorSpace(BufferedImage bufferedImage, ColorSpace colorSpace, ColorSpace colorSpace2) {
        RenderingHints renderingHints = new RenderingHints(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
        renderingHints.put(RenderingHints.KEY_COLOR_RENDERING, RenderingHints.VALUE_COLOR_RENDER_QUALITY);
        renderingHints.put(RenderingHints.KEY_DITHERING, RenderingHints.VALUE_DITHER_ENABLE);
        // The same op is applied twice: its first result is relabeled as colorSpace and fed
        // through the op again, and only the second result is labeled colorSpace2.
        BufferedImage source = assignColorSpace(bufferedImage, colorSpace);
        ColorConvertOp colorConvertOp = new ColorConvertOp(colorSpace, colorSpace2, renderingHints);
        BufferedImage intermediate = assignColorSpace(colorConvertOp.filter(source, null), colorSpace);
        return assignColorSpace(colorConvertOp.filter(intermediate, null), colorSpace2);
    }

    public BufferedImage convertColorSpace(BufferedImage bufferedImage, ColorSpace colorSpace, ColorSpace colorSpace2) {
        RenderingHints renderingHints = new RenderingHints(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
        renderingHints.put(RenderingHints.KEY_COLOR_RENDERING, RenderingHints.VALUE_COLOR_RENDER_QUALITY);
        renderingHints.put(RenderingHints.KEY_DITHERING, RenderingHints.VALUE_DITHER_ENABLE);
        // The inner relabel makes the op read the input pixels as colorSpace, whatever space they
        // reported before.
        return assignColorSpace(new ColorConvertOp(colorSpace, colorSpace2, renderingHints).filter(assignColorSpace(bufferedImage, colorSpace), null), colorSpace2);
    }

    // Counts the set bits of the combined channel masks.
    private int countBits(int mask) {
        int count = 0;
        // The unsigned shift moves zeros into the top bit, so a mask with the sign bit set, such
        // as 0xFF000000, still reaches zero; that mask counts as 8.
        while (mask != 0) {
            count += mask & 1;
            mask >>>= 1;
        }
        return count;
    }
}
