/*
 * Mutable box holding one double that can be changed in place.
 */
package unnamed;

class DoubleHolder
{
	double value;

	DoubleHolder(double value)
	{
		this.value = value;
	}
}
