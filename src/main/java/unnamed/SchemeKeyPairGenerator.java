/*
 * Generates key pairs; init must run first to set the random source and the parameters that supply
 * the engine. generateKeyPair draws a random seed and expands it with an XofDigest into the
 * material loaded into A. It then derives further values through engine calls and writes the
 * public result row by row into pk_seed2. The private key keeps only the seed copied into
 * pk_seed1, and the public key keeps pk_seed2.
 */
package unnamed;

import java.security.SecureRandom;

import org.bouncycastle.pqc.crypto.gemss.GeMSSEngine;

public class SchemeKeyPairGenerator
    implements KeyPairSource {
  private SchemeParameters engineProvider;
  private SecureRandom random;

  @Override
  public void init(GenerationParameters parameters) {
    // The cast means any parameters that are not SchemeGenerationParameters fail here with a
    // ClassCastException.
    random = parameters.getRandom();
    engineProvider = ((SchemeGenerationParameters) parameters).getParameters();
  }

  /**
   * Uses the random source stored by init, so init must have run first.
   */
  private byte[] randomBytes(int numBytes) {
    byte[] bytes = new byte[numBytes];
    random.nextBytes(bytes);
    return bytes;
  }

  @Override
  public GeneratedKeyPair generateKeyPair() {
    GeMSSEngine engine = engineProvider.getEngine();
    byte[] sk_seed = randomBytes(engine.a);
    // The unsigned shift gives a triangular count. For example, if
    // SeparatorsKtinsertEventSeparatorsseparatorState1 is 3, it adds 3*4>>>1 = 6, and the whole
    // sum is then scaled by engine.P.
    int lenA = (engine.resizeBeatTrackingNum + 2
        + (engine.SeparatorsKtinsertEventSeparatorsseparatorState1 * (engine.SeparatorsKtinsertEventSeparatorsseparatorState1 + 1) >>> 1)
        + (engine.L - 1)
        + ((engine.SeparatorsKtinsertEventSeparatorsseparatorState1 + 1) * engine.SubSequence)) * engine.P;
    // The left shift by 3 multiplies by 8 and the right shift undoes it. For example, a sum of 10
    // gives byte_sk_len 80 and rowsA 10.
    int byte_sk_len = (lenA + (engine.B << 1) + (engine.getFieldErrorFocusLabelTextColor << 1)) << 3;
    int rowsA = byte_sk_len >>> 3;

    WordPointer A = new WordPointer(rowsA);
    byte[] sk = new byte[byte_sk_len];
    // Exactly byte_sk_len bytes are squeezed after absorbing the seed, so sk depends only on
    // sk_seed.
    XofDigest shake = new XofDigest(engine.d);
    shake.absorb(sk_seed, 0, engine.a);
    shake.squeeze(sk, 0, byte_sk_len);

    byte[] pk_seed1 = new byte[engine.a];
    // Rounds the product up to whole bytes; for example, 10 gives (10+7)>>3 = 2 bytes.
    byte[] pk_seed2 = new byte[(engine.SnapshotDoubleStateKt * engine.containerColor_0d7_KjUmaterial3_release_2 + 7) >> 3];

    // keep a copy of the seed
    System.arraycopy(sk_seed, 0, pk_seed1, 0, engine.a);

    // load the expanded key material into A
    A.fill(0, sk, 0, byte_sk_len);
    engine.getAuthRequestContext(A);

    WordPointer Vm3_temp = new WordPointer(engine.SnapshotDoubleStateKt * engine.P);

    if (engine.accessgetDefaultAlphaAndScaleSpringp > 34) {
      engine.getPercentDownloaded(Vm3_temp, A);
    }

    WordPointer C = new WordPointer(engine.createPeriod);
    WordPointer C_square = new WordPointer(C);
    // D1 starts lenA words into A, and C1 starts B words after D1, so both point into the material
    // that follows lenA.
    WordPointer D1 = new WordPointer(A, lenA);
    WordPointer C1 = new WordPointer(D1, engine.B);

    engine.getAuthRequestContext(D1, GeMSSEngine.FunctionParams.NV);
    engine.getAuthRequestContext(C1, GeMSSEngine.FunctionParams.NV);
    engine.getPercentDownloaded(C, D1, C1, GeMSSEngine.FunctionParams.NV);

    // Matches the earlier test on the same field. For values up to 34, Vm3_temp is computed here
    // from A and C, and a nonzero result aborts. Above 34, Vm3_temp was already filled and is
    // combined with C.
    if (engine.accessgetDefaultAlphaAndScaleSpringp <= 34) {
      if (engine.getJSHierarchy(Vm3_temp, A, C) != 0) {
        throw new IllegalArgumentException("Error");
      }
    } else {
      engine.setCustomHttpHeaders(Vm3_temp, C);
    }

    // D1 moves forward 2*B words, and C1 is placed getFieldErrorFocusLabelTextColor words past
    // D1's new index. This gives the second pair of operands for C_square.
    D1.move(engine.B << 1);
    C1.setIndex(D1.getIndex() + engine.getFieldErrorFocusLabelTextColor);
    engine.getAuthRequestContext(D1, GeMSSEngine.FunctionParams.N);
    engine.getAuthRequestContext(C1, GeMSSEngine.FunctionParams.N);
    engine.getPercentDownloaded(C_square, D1, C1, GeMSSEngine.FunctionParams.N);

    if (engine.initRecordTimeStamp != 0) {
      // Pads the row width up to a multiple of 8. For example, a width of 13 adds (8-5)&7 = 3 per
      // block, while a width of 16 adds (8-0)&7 = 0.
      int bytesBlockHorizontal = engine.SnapshotDoubleStateKt * engine.ViewTransitionController1 + (8 - (engine.ViewTransitionController1 & 7)
          & 7);

      UnionPointer polynomial = new UnionPointer(bytesBlockHorizontal);
      // when a row is not a whole number of bytes, one row is written separately below
      for (int ctRow = (engine.ViewTransitionController1 & 7) != 0 ? 1 : 0; ctRow < engine.SnapshotDoubleStateKt; ctRow++) {
        engine.isCompatVectorFromResourcesEnabled(polynomial, Vm3_temp, C_square, GeMSSEngine.FunctionParams.M);

        Vm3_temp.move(engine.P); // shift to next row

        polynomial.advance(engine.ViewTransitionController1);
      }

      // The row skipped by the loop is computed into a buffer getRecordSlotList words long, then
      // copied into polynomial with put.
      if ((engine.ViewTransitionController1 & 7) != 0) {
        WordPointer vPublicTemp = new WordPointer(engine.getRecordSlotList);
        engine.isCompatVectorFromResourcesEnabled(vPublicTemp, Vm3_temp, C_square, GeMSSEngine.FunctionParams.M);
        for (int j = 0; j < engine.getRecordSlotList; j++) {
          polynomial.put(j, vPublicTemp.get(j));
        }
      }

      polynomial.moveNext();
      byte[] vj = new byte[engine.initRecordTimeStamp * engine.G];
      engine.getJSHierarchy(vj, polynomial);

      polynomial.moveNext();
      // Which engine routine fills pk_seed2 depends on dstDuration being nonzero and
      // initRecordTimeStamp being above 1.
      if (engine.dstDuration != 0 && engine.initRecordTimeStamp > 1) {
        engine.isCompatVectorFromResourcesEnabled(pk_seed2, polynomial, vj);
      } else {
        engine.getJSHierarchy(pk_seed2, polynomial, vj);
      }

    } else {
      UnionPointer vpk = new UnionPointer(engine.getRecordSlotList << 3);
      int xOff = 0;
      for (int ctRow = 0; ctRow < engine.SnapshotDoubleStateKt; ctRow++) {
        engine.isCompatVectorFromResourcesEnabled(vpk, Vm3_temp, C_square, GeMSSEngine.FunctionParams.M);

        // writeTo returns the next offset, so the rows are packed back to back in pk_seed2.
        xOff = vpk.writeTo(pk_seed2, xOff, engine.ViewTransitionController1);
        vpk.moveNext();

        Vm3_temp.move(engine.P);
      }
    }

    return new GeneratedKeyPair(new SchemePublicKey(engineProvider, pk_seed2), new SchemePrivateKey(engineProvider, pk_seed1));
  }
}
