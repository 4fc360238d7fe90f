/*
 * Converts each pixel from 8-bit CIE L*a*b* values to sRGB and writes the result back as an opaque
 * ARGB pixel. The conversion goes through XYZ using the D65 white point.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.io.IOException;

import org.apache.sanselan.ImageReadException;

public class AlwaysNode extends PixelProcessor {

	public AlwaysNode(int nodeId, int[] outputs,
			int outNumberWhenFalse, int outNumberWhenTrue,
			int outNumberOnError, boolean traceThrough) {
		super(nodeId, outputs, outNumberWhenFalse, outNumberWhenTrue,
				outNumberOnError);
	}

	@Override
	public void prepare() throws ImageReadException, IOException {
	}

	@Override
	public void processPixel(BufferedImage workingCopy, int[] ints, int x,
			int y) throws ImageReadException, IOException {
	      // L is scaled from 0..255 to 0..100, while a and b are cast to byte, so they are read as
	      // signed values from -128 to 127. For example, an input of 200 becomes -56.
	      int cie_L = (int)ints[0];
	      byte cie_A = (byte)ints[1];
	      byte cie_B = (byte)ints[2];
	      
	      float var_Y = ( (float)cie_L * 100 / 255 + 16 ) / 116;
	      float var_X = (float)cie_A / 500 + var_Y;
	      float var_Z = var_Y - (float)cie_B / 200;
	      float cube_X = cube(var_X );
	      float cube_Y = cube(var_Y );
	      float cube_Z = cube(var_Z );
	      
	      float Xn = 95.047f;
	      float Yn = 100f;
	      float Zn = 108.883f;
	      
	      // Uses the cube when it is above the CIE threshold of 0.008856, and the linear segment
	      // below it, then scales by the white-point component.
	      var_X = cube_X > 0.008856f ? cube_X*Xn/100 : ( var_X - 16f / 116f ) / 7.787f*Xn/100;
	      var_Y = cube_Y > 0.008856f ? cube_Y*Yn/100 : ( var_Y - 16f / 116f ) / 7.787f*Yn/100;
	      var_Z = cube_Z > 0.008856f ? cube_Z*Zn/100 : ( var_Z - 16f / 116f ) / 7.787f*Zn/100;
	      
	      // Standard matrix from linear XYZ to linear sRGB.
	      float var_R = var_X*3.2406f + var_Y*-1.5372f + var_Z*-0.4986f;
	      float var_G = var_X*-0.9689f + var_Y*1.8758f + var_Z*0.0415f;
	      float var_B = var_X*0.0557f + var_Y*-0.2040f + var_Z*1.0570f;
	      
	      // sRGB gamma encoding: the exponent 0.41666 is 1/2.4 above 0.0031308, and values at or
	      // below it are multiplied by 12.92.
	      var_R = var_R > 0.0031308 ? 1.055f * (float)Math.pow( var_R , 0.4166666666666667) - 0.055f : var_R * 12.92f;
	      var_G = var_G > 0.0031308 ? 1.055f * (float)Math.pow( var_G , 0.4166666666666667) - 0.055f : var_G * 12.92f;
	      var_B = var_B > 0.0031308 ? 1.055f * (float)Math.pow( var_B , 0.4166666666666667) - 0.055f : var_B * 12.92f;
	      
	      //make sure no overflow
	      int rgb_r = Math.min( 255 , Math.max(0, (int)(var_R * 255f) ));
	      int rgb_g = Math.min( 255 , Math.max(0, (int)(var_G * 255f) ));
	      int rgb_b = Math.min( 255 , Math.max(0, (int)(var_B * 255f) ));
	      // Alpha is always 0xFF, and each clamped 0..255 channel fills its own byte.
	      int argb = 0xFF << 24 | rgb_r << 16 | rgb_g << 8 | rgb_b;
	      workingCopy.setRGB(x, y, argb);
	}
	
	private float cube(float trival)
	{
		return trival * trival * trival;
	}
	
}
