/*
 * Holds a BigInteger value and passes false, together with the given capabilities, to BaseEnv.
 */
package unnamed;

import java.math.BigInteger;

public class ConfigEnv extends BaseEnv
{

    //Properties
    private BigInteger value;

    //Getters
    public BigInteger getValue() {return this.value;}

    //Constructor
    public ConfigEnv(BigInteger value, EnvCapabilities capabilities)
    {
        //Initialization
        super(false, capabilities);

        //Setting properties
        this.value = value;
    }

}
