/*
 * Two-pass filter that feeds texel offsets to its first two shader filters. The first pass gets a
 * horizontal step of ratio/width, the second a vertical step of ratio/height. Offsets are
 * recomputed after initialization and on every output size change.
 */
package unnamed;

import android.opengl.GLES20;

public class TexelSamplingTwoPassFilter extends TwoPassFilter {

    public TexelSamplingTwoPassFilter(String vertexShaderSource, String fragmentShaderSource, String sourcePathA, String sourcePathB) {
        super(vertexShaderSource, fragmentShaderSource, sourcePathA, sourcePathB);
    }

    /**
     * Subclasses can override this to widen or narrow the horizontal sampling step.
     */
    public float getHorizontalTexelOffsetRatio() {
        return 1.0F;
    }

    public float getVerticalTexelOffsetRatio() {
        return 1.0F;
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        // Runs after super.onInitialized so the superclass setup is done before uniform locations
        // are looked up.
        updateTexelOffsets();
    }

    /**
     * Requires at least two filters, each a ShaderFilter. With ratio 1 and output width 720, the
     * first pass gets texelWidthOffset 1/720 and texelHeightOffset 0.
     */
    protected void updateTexelOffsets() {
        float percent = getHorizontalTexelOffsetRatio();
        ShaderFilter filter = (ShaderFilter) getFilters().get(0);
        int closeUniformWidth = GLES20.glGetUniformLocation(filter.getProgram(), "texelWidthOffset");
        int closeUniformHeight = GLES20.glGetUniformLocation(filter.getProgram(), "texelHeightOffset");
        filter.setFloat(closeUniformWidth, percent / getOutputWidth());
        filter.setFloat(closeUniformHeight, 0.0F);
        percent = getVerticalTexelOffsetRatio();
        filter = (ShaderFilter) getFilters().get(1);
        closeUniformWidth = GLES20.glGetUniformLocation(filter.getProgram(), "texelWidthOffset");
        closeUniformHeight = GLES20.glGetUniformLocation(filter.getProgram(), "texelHeightOffset");
        filter.setFloat(closeUniformWidth, 0.0F);
        filter.setFloat(closeUniformHeight, percent / getOutputHeight());
    }

    @Override
    public void onOutputSizeChanged(int width, int height) {
        super.onOutputSizeChanged(width, height);
        // The offsets divide by the output size, so they must follow each size change.
        updateTexelOffsets();
    }
}
