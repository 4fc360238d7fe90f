/*
 * Arithmetic on polynomials over GF(2), stored as int bit masks where bit i is the coefficient of
 * x^i, so XOR is addition. remainder is the base for multiply and gcd, and isValid combines all
 * three.
 */
package unnamed;

public final class PolynomialMath{
    public static boolean isValid(int p)
    {
        if(p == 0)//如果p为0则为false，直接返回
            return false;
        int m = degree(p);//取p的次数赋值给m
        int b = 2;//赋值b为2
        // Repeated squaring of x (b = 2) gives x^(2^i) mod p. p fails if x^(2^i) - x, written b ^
        // 2, shares a factor with p for any i up to half its degree.
        for(int i = 0; i < m >>> 1; i++){
            b = multiply(b, b, p);//b乘b对p取余
            if(gcd(b ^ 2, p) != 1)//b异或2的结果与p的最大公约数不等于1，即为false
                return false;
        }

        return true;
    }


    public static int remainder(int a, int b)
    {
        if(b == 0)
        {
            System.err.println("Error: to be divided by 0");
            return 0;
        }

        while(degree(a) >= degree(b))
        {
            // Cancels the leading term. For example, with a = 0b1101 and b = 0b11, a ^= 0b1100
            // leaves 1; its degree 0 is below 1, so 1 is returned.
            a ^= b << (degree(a) - degree(b));
        }

        return a;
    }

    public static int multiply(int a, int b, int p)
    {

        a = remainder(a, p);
        b = remainder(b, p);

        int product = 0;//初值为0
        if(b == 0)
            return product;
        int p_degree = degree(p);//记录p的最高次数值
        while(a != 0)//a不为0时循环
        {
            if((byte)(a & 0x1) == 1)//a和1与运算为1时，进行异或组合
                product ^= b;

            a >>>= 1;//a每次向右取不进位的1位，while循环每次剥掉a的最低次幂系数，直到a为0时跳出循环

            b <<= 1;//b每次向左进1位，扩大以找到与a的最低次幂相匹配的b

            if(b >= 1 << p_degree)//b溢出区域时，将b异或p，使其降低一次幂
                b ^= p;
        }

        return product;
    }

    public  static int gcd(int a, int b)
    {
        int temp;//暂存余数

        while(b != 0)//如果除数不为零，说明并未除尽
        {
            temp = remainder(a, b);//得出余数
            a = b;//被除数改为原除数
            b = temp;//除数改为余数，继续判断看是否除尽
        }

        return a;
    }

    public static int degree(int p)//求次数
    {
        int max = -1;//记录初始最高次为-1，0次幂时为-1，0是特殊值
        while(p != 0)
        {
            max++;//最高次幂每次增加
            p >>>= 1;//每次向右填零挤掉一位
        }
        return max;
    }
}
