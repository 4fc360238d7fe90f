/*
 * Implements arithmetic on polynomials kept in FFT form: forward and inverse transforms, splitting
 * into and merging from half-size polynomials, pointwise products, quotients and adjoints, and LDL
 * steps on 2x2 matrices of such polynomials. A range of 2^log entries starting at an offset holds
 * 2^(log-1) complex points, with real parts in the lower half and imaginary parts in the upper
 * half. The complexAdd/Sub/Mul/Div helpers work on one (real, imaginary) pair at a time and return
 * it as a Butterfly. All scalar arithmetic, and the twiddle and scale tables, come from the one
 * shared ComplexOps instance.
 */
package unnamed;

class FftTransform {
	/**
	 * Shared by every method; twiddles stores each root as two entries, real part at an even index
	 * and imaginary part right after it.
	 */
	ComplexOps ops = new ComplexOps();
	
	/**
	 * Works entry by entry over all 2^log entries, so real and imaginary halves are handled alike.
	 */
	void subtractRange(Complex[] data, int offset, Complex[] other, int otherOffset, int log) {
		for (int i = 0; i < (1 << log); i++) {
			data[offset + i] = ops.subtract(data[offset + i], other[otherOffset + i]);
		}
	}

	// splits a polynomial in FFT form into two half-size polynomials
	void split(Complex[] dst, int dstOffset,
			Complex[] dst1, int dst1Offset,
			Complex[] src, int srcOffset, int log) {
		// For log=4: num=16 entries, n=8 points in src, and each output gets step=4 points (8
		// entries).
		int num = 1 << log;
		int n = num >> 1;
		int step = num >> 2;

		// These two copies are the whole result when log=1, since step is then 0 and the loop does
		// not run; for larger log the loop overwrites them.
		dst[dstOffset] = src[srcOffset];
		dst1[dst1Offset] = src[srcOffset + n];

		for (int i = 0; i < step; i++) {
			// Adjacent points 2i and 2i+1 of src combine into point i of each output.
			int srcIdx = srcOffset + (i << 1);
			Complex a = src[srcIdx];
			Complex b = src[srcIdx + n];
			Complex c = src[srcIdx + 1];
			Complex d = src[srcIdx + 1 + n];
			
			// The halved sum of the pair becomes point i of the first output.
			Butterfly y = complexAdd(a, b, c, d);
			Complex w = y.first;
			Complex x = y.second;
			dst[dstOffset + i] = ops.halve(w);
			dst[dstOffset + i + step] = ops.halve(x);
			
			y = complexSub(a, b, c, d);
			w = y.first;
			x = y.second;
			// The halved difference, multiplied by the conjugate of the twiddle at position i+n
			// (imaginary part negated), becomes point i of the second output.
			Complex g = ops.twiddles[(i + n) << 1];
			Complex h = ops.negate(ops.twiddles[((i + n) << 1) + 1]);
			y = complexMul(w, x, g, h);
			w = y.first;
			x = y.second;
			dst1[dst1Offset + i] = ops.halve(w);
			dst1[dst1Offset + i + step] = ops.halve(x);
		}
	}

	void negateRange(Complex[] data, int offset, int log) {
		for (int i = 0; i < (1 << log); i++) {
			data[offset + i] = ops.negate(data[offset + i]);
		}
	}

	// multiplies each value by its own adjoint; the result is real
	void mulSelfAdjoint(Complex[] data, int offset, int log) {
		// Each point's squared modulus goes into the real half, and the imaginary half is zeroed.
		int num = 1 << log;
		int n = num >> 1;

		for (int i = 0; i < n; i++) {
			Complex a = data[offset + i];
			Complex b = data[offset + i + n];
			data[offset + i] = ops.add(ops.square(a), ops.square(b));
			data[offset + i + n] = ops.zero;
		}
	}

	void scaleRange(Complex[] data, int offset, Complex n, int log) {
		for (int i = 0; i < (1 << log); i++) {
			data[offset + i] = ops.multiply(data[offset + i], n);
		}
	}

	// multiplies data by the adjoint of a
	void mulAdjoint(Complex[] data, int offset,
			Complex[] a, int aOffset, int log) {
		// Multiplying by a with its imaginary part negated gives data times conj(a); for data 1+2i
		// and a 3+4i the result is 11+2i.
		int num = 1 << log;
		int aStep = num >> 1;

		for (int i = 0; i < aStep; i++) {
			Complex u = data[offset + i];
			Complex v = data[offset + i + aStep];
			Butterfly y = complexMul(u, v, a[aOffset + i], ops.negate(a[aOffset + i + aStep]));
			data[offset + i] = y.first;
			data[offset + i + aStep] = y.second;
		}
	}

	void mulFft(Complex[] data, int offset, Complex[] a,
			int aOffset, int log) {
		int num = 1 << log;
		int aStep = num >> 1;

		for (int i = 0; i < aStep; i++) {
			Complex u = data[offset + i];
			Complex v = data[offset + i + aStep];
			// Plain pointwise complex product, with a's twiddle-free points used as they are.
			Butterfly y = complexMul(u, v, a[aOffset + i], a[aOffset + i + aStep]);
			data[offset + i] = y.first;
			data[offset + i + aStep] = y.second;
		}
	}

	void pairwiseMultiply(Complex[] data, int offset, Complex[] a,
			int aOffset, int log) {
		// Only the lower (real) half of a is read, so each data point is scaled by a real factor.
		int num = 1 << log;
		int step = num >> 1;

		for (int i = 0; i < step; i++) {
			data[offset + i] = ops.multiply(data[offset + i], a[aOffset + i]);
			data[offset + i + step] = ops.multiply(data[offset + i + step],
					a[aOffset + i]);
		}
	}

	// merges two half-size polynomials in FFT form into one
	void merge(Complex[] data, int offset,
			Complex[] a, int aOffset,
			Complex[] b, int bOffset, int log) {
		// Undoes split: point i of a and of b give points 2i and 2i+1 of data, using the same
		// twiddles but without conjugation.
		int num = 1 << log;
		int n = num >> 1;
		int step = num >> 2;

		// Gives the result for log=1, when the loop does not run.
		data[offset] = a[aOffset];
		data[offset + n] = b[bOffset];

		for (int i = 0; i < step; i++) {
			Complex u0 = a[aOffset + i];
			Complex u1 = a[aOffset + i + step];
			Complex v0 = b[bOffset + i];
			Complex v1 = b[bOffset + i + step];
			Complex x = ops.twiddles[(i + n) << 1];
			Complex y = ops.twiddles[((i + n) << 1) + 1];
			// b's point times the twiddle is added to and subtracted from a's point.
			Butterfly v = complexMul(v0, v1, x, y);
			Complex w = v.first;
			Complex u = v.second;
			v = complexAdd(u0, u1, w, u);
			Complex p = v.first;
			Complex q = v.second;
			int dataIdx = offset + (i << 1);
			data[dataIdx] = p;
			data[dataIdx + n] = q;

			v = complexSub(u0, u1, w, u);
			p = v.first;
			q = v.second;
			dataIdx++;
			data[dataIdx] = p;
			data[dataIdx + n] = q;
		}
	}

	// stores 1 / (|a|^2 + |b|^2) for each point
	void invNorm2(Complex[] data, int offset,
			Complex[] a, int aOffset,
			Complex[] b, int bOffset, int log) {
		// Only the lower n entries of data are written; its upper half is left as it was.
		int num = 1 << log;
		int n = num >> 1;

		for (int i = 0; i < n; i++) {
			Complex p = a[aOffset + i];
			Complex q = a[aOffset + i + n];
			Complex g = b[bOffset + i];
			Complex h = b[bOffset + i + n];
			Complex r = ops.add(ops.square(p), ops.square(q));
			Complex s = ops.add(ops.square(g), ops.square(h));
			data[offset + i] = ops.reciprocal(ops.add(r, s));
		}
	}

	void divFft(Complex[] data, int offset, Complex[] a,
			int aOffset, int log) {
		int num = 1 << log;
		int n = num >> 1;

		for (int i = 0; i < n; i++) {
			Complex u = data[offset + i];
			Complex v = data[offset + i + n];
			Complex g = a[aOffset + i];
			Complex h = a[aOffset + i + n];
			// complexDiv handles each point independently.
			Butterfly y = complexDiv(u, v, g, h);
			data[offset + i] = y.first;
			data[offset + i + n] = y.second;
		}
	}

	// divides data by the real values held in the lower half of a
	void divAutoAdjoint(Complex[] data, int offset, Complex[] a,
			int aOffset, int log) {
		int num = 1 << log;
		int n = num >> 1;

		for (int i = 0; i < n; i++) {
			// One reciprocal per point serves both the real and the imaginary part.
			Complex u = ops.reciprocal(a[aOffset + i]);
			data[offset + i] = ops.multiply(data[offset + i], u);
			data[offset + i + n] = ops.multiply(data[offset + i + n], u);
		}
	}

	void negateUpperHalf(Complex[] data, int offset, int log) {
		int num = 1 << log;
		int n = num >> 1;

		// Negating the imaginary parts turns every point into its conjugate.
		for (int i = n; i < num; i++) {
			data[offset + i] = ops.negate(data[offset + i]);
		}
	}

	// data = a * adj(c) + b * adj(d)
	void addMulAdjoint(Complex[] data, int offset,
			Complex[] a, int aOffset,
			Complex[] b, int bOffset,
			Complex[] c, int cOffset,
			Complex[] d, int dOffset, int log) {
		int num = 1 << log;
		int n = num >> 1;

		for (int i = 0; i < n; i++) {
			Complex p = a[aOffset + i];
			Complex q = a[aOffset + i + n];
			Complex x = b[bOffset + i];
			Complex y = b[bOffset + i + n];
			Complex g = c[cOffset + i];
			Complex h = c[cOffset + i + n];
			Complex r = d[dOffset + i];
			Complex s = d[dOffset + i + n];
			// Negating the imaginary part conjugates c's point before the product; d is handled
			// the same way below.
			Butterfly w = complexMul(p, q, g, ops.negate(h));
			p = w.first;
			q = w.second;
			w = complexMul(x, y, r, ops.negate(s));
			x = w.first;
			y = w.second;
			data[offset + i] = ops.add(p, x);
			data[offset + i + n] = ops.add(q, y);
		}
	}

	void addRange(Complex[] data, int offset, Complex[] a,
			int aOffset, int log) {
		for (int i = 0; i < (1 << log); i++) {
			data[offset + i] = ops.add(data[offset + i], a[aOffset + i]);
		}
	}

	// LDL decomposition of the matrix given by b, c and d; the new diagonal
	// term goes to data and the adjoint of c / b goes to a
	void ldlMv(Complex[] data, int offset,
			Complex[] a, int aOffset,
			Complex[] b, int bOffset,
			Complex[] c, int cOffset,
			Complex[] d, int dOffset, int log) {
		// For each point, mu = c / b is computed, d - mu * conj(c) goes to data and conj(mu) goes
		// to a.
		int num = 1 << log;
		int n = num >> 1;

		for (int i = 0; i < n; i++) {
			Complex p = b[bOffset + i];
			Complex q = b[bOffset + i + n];
			Complex x = c[cOffset + i];
			Complex y = c[cOffset + i + n];
			Complex g = d[dOffset + i];
			Complex h = d[dOffset + i + n];
			// The original c values x and y are read before a is written, so the product uses the
			// unmodified c.
			Butterfly w = complexDiv(x, y, p, q);
			Complex r = w.first;
			Complex s = w.second;
			w = complexMul(r, s, x, ops.negate(y));
			w = complexSub(g, h, w.first, w.second);
			data[offset + i] = w.first;
			data[offset + i + n] = w.second;
			a[aOffset + i] = r;
			a[aOffset + i + n] = ops.negate(s);
		}
	}

	// in-place LDL decomposition of the matrix given by data, a and b
	void ldl(Complex[] data, int offset,
			Complex[] a, int aOffset,
			Complex[] b, int bOffset, int log) {
		int num = 1 << log;
		int n = num >> 1;

		// Same steps as ldlMv, but the new diagonal term overwrites b and conj(mu) overwrites a;
		// data is only read.
		for (int i = 0; i < n; i++) {
			Complex p = data[offset + i];
			Complex q = data[offset + i + n];

			Complex x = a[aOffset + i];
			Complex y = a[aOffset + i + n];
			Complex g = b[bOffset + i];
			Complex h = b[bOffset + i + n];
			Butterfly v = complexDiv(x, y, p, q);
			Complex w = v.first;
			Complex u = v.second;
			v = complexMul(w, u, x, ops.negate(y));
			v = complexSub(g, h, v.first, v.second);
			b[bOffset + i] = v.first;
			b[bOffset + i + n] = v.second;
			a[aOffset + i] = w;
			a[aOffset + i + n] = ops.negate(u);
		}
	}

	// inverse FFT, in place, followed by scaling with scales[log]
	void inverseFft(Complex[] data, int offset, int log) {
		// Runs log-1 stages, t doubling from 1 while f halves from n. For log=3: the first stage
		// uses blocks at 0 and 2 with twiddles 4 and 5, and the second uses one block with twiddle
		// 2.
		int n = 1 << log;
		int length = n >> 1;

		int e = log;
		int f = n;
		int t = 1;

		while (e > 1) {
			f >>= 1;
			int u = t << 1;
			int v = 0;

			for (int a = 0; a < length; a += u) {
				int b = a + t;
				Complex x = ops.twiddles[(f + v) << 1];
				// Conjugated twiddle, the inverse of the rotation forwardFft applies.
				Complex y = ops.negate(ops.twiddles[((f + v) << 1) + 1]);

				for (int c = a; c < b; c++) {
					int m = offset + c;
					Complex p = data[m];
					Complex q = data[m + length];
					Complex g = data[m + t];
					Complex h = data[m + t + length];
					// The sum goes back to position c and the difference, rotated by the twiddle,
					// to position c+t; p, q, g and h are all read before either write.
					Butterfly w = complexAdd(p, q, g, h);
					data[offset + c] = w.first;
					data[offset + c + length] = w.second;

					w = complexSub(p, q, g, h);
					p = w.first;
					q = w.second;
					w = complexMul(p, q, x, y);
					data[offset + c + t] = w.first;
					data[offset + c + t + length] = w.second;
				}
				v++;
			}

			e--;
			t = u;
		}

		// With log=0 there is nothing to scale and no stage ran.
		if (log > 0) {
			Complex z = ops.scales[log];

			for (int a = 0; a < n; a++) {
				data[offset + a] = ops.multiply(data[offset + a], z);
			}
		}
	}

	// (p + iq) - (g + ih)
	Butterfly complexSub(Complex p, Complex q, Complex g, Complex h) {
		return new Butterfly(ops.subtract(p, g), ops.subtract(q, h));
	}

	// (p + iq)^2
	Butterfly complexSquare(Complex p, Complex q) {
		// Real part p^2 - q^2, imaginary part 2pq.
		return new Butterfly(ops.subtract(ops.square(p), ops.square(q)),
				ops.twice(ops.multiply(p, q)));
	}
	
	// (p + iq) * (a + ib)
	Butterfly complexMul(Complex p, Complex q, Complex a, Complex b) {
		return new Butterfly(ops.subtract(ops.multiply(p, a), ops.multiply(q, b)), ops.add(ops.multiply(p, b), ops.multiply(q, a)));
	}

	// 1 / (p + iq)
	Butterfly complexInverse(Complex p, Complex q) {
		// Uses conj(z) / |z|^2.
		Complex npq = ops.reciprocal(ops.add(ops.square(p), ops.square(q)));
		return new Butterfly(ops.multiply(p, npq), ops.multiply(ops.negate(q), npq));
	}

	// (p + iq) / (g + ih)
	Butterfly complexDiv(Complex p, Complex q, Complex g, Complex h) {
		// Multiplies by the conjugate of the divisor scaled by its inverse squared modulus; for
		// (1+2i)/(1+i): m=0.5, br=0.5, bi=-0.5, giving 1.5+0.5i.
		Complex m = ops.reciprocal(ops.add(ops.square(g), ops.square(h)));
		Complex br = ops.multiply(g, m);
		Complex bi = ops.multiply(ops.negate(h), m);
		return new Butterfly(ops.subtract(ops.multiply(p, br), ops.multiply(q, bi)),
				ops.add(ops.multiply(p, bi), ops.multiply(q, br)));
	}

	// (p + iq) + (u + iv)
	Butterfly complexAdd(Complex p, Complex q, Complex u, Complex v) {
		return new Butterfly(ops.add(p, u), ops.add(q, v));
	}

	// forward FFT, in place
	void forwardFft(Complex[] data, int offset, int log) {
		// Also runs log-1 stages, f halving from n/2 while t doubles from 2. For log=3: the first
		// stage has one block using twiddle 2 over two points, and the second has two blocks using
		// twiddles 4 and 5 over one point each.
		int n = 1 << log;
		int step = n >> 1;

		int e = log;
		int f = n >> 1;
		int t = 2;

		while (e > 1) {
			e--;
			int u = f >> 1;
			int v = t >> 1;
			int a = 0;

			// Block b uses twiddle t+b and covers u points starting at a; a moves by f to the next
			// block.
			for (int b = 0; b < v; b++) {
				int c = a + u;
				Complex x = ops.twiddles[(t + b) << 1];
				Complex y = ops.twiddles[((t + b) << 1) + 1];

				for (int d = a; d < c; d++) {
					int m = offset + d;
					Complex g = data[m];
					Complex h = data[m + step];
					Complex p = data[m + u];
					Complex q = data[m + u + step];
					// The second element is rotated first, then the sum and difference replace the
					// pair; g and h are read before any write, so the update works in place.
					Butterfly w = complexMul(p, q, x, y);
					p = w.first;
					q = w.second;
					w = complexAdd(g, h, p, q);
					data[m] = w.first;
					data[m + step] = w.second;
					w = complexSub(g, h, p, q);
					data[m + u] = w.first;
					data[m + u + step] = w.second;
				}
				a += f;
			}

			f = u;
			t <<= 1;
		}
	}

}
