package unnamed;

// Derives key, IV and MAC key material from the salt, password and iteration count
class DigestKdf
    extends PasswordKeyGenerator
{
   /** Label byte for encryption key input to KDF */
   public static final int	  LABEL_KEY = 0x01;

   /** Label byte for IV input to KDF */
   public static final int	  LABEL_IV = 0x02;

   /** Label byte for MAC key input to KDF */
   public static final int	  LABEL_MAC = 0x03;

   private MessageDigester     digest;
   private int		  hashLen;
   private int		  blockSize;

   public DigestKdf(MessageDigester digest) {
      this.digest = digest;
      if (digest instanceof Md5Digester) {
	 hashLen = 16;
      } else if ((digest instanceof Sha1Digester) ||
		 (digest instanceof RipeMd160Digester))
      {
	 hashLen = 20;
      } else {
	 String algorithmName = digest.getAlgorithmName();
	 throw new IllegalArgumentException("Digest " + algorithmName + " unsupported");
      }

      // MD5, SHA-1 and RIPEMD-160 all process 64-byte blocks, matching this fixed size.
      blockSize = 64;
   }

   @Override
   public CipherParams generateKeyAndIv(int keySize, int ivSize) {
      byte[]	key, iv;
      // Sizes arrive in bits and truncate: 128 gives 16 bytes, 127 gives 15.
      int	keySizeBytes = keySize / 8;
      int	ivSizeBytes = ivSize / 8;

      // Distinct labels make the key and IV differ even from the same salt and password.
      key = generate(LABEL_KEY, keySizeBytes);
      iv = generate(LABEL_IV, ivSizeBytes);

      return new KeyParamWithIv
	 (new KeyParam(key, 0, keySizeBytes),
	  iv, 0, ivSizeBytes);
   }

   @Override
   public CipherParams generateKey(int keySize) {
      byte[]	key;
      int	keySizeBytes = keySize / 8;

      key = generate(LABEL_KEY, keySizeBytes);

      return new KeyParam(key, 0, keySizeBytes);
   }

   @Override
   public CipherParams generateMacKey(int keySize) {
      byte[]	key;
      int	keySizeBytes = keySize / 8;

      key = generate(LABEL_MAC, keySizeBytes);

      return new KeyParam(key, 0, keySizeBytes);
   }

   /**
    * @param label The label byte that fills the first block of each hash input.
    * Valid values are LABEL_KEY, LABEL_IV and LABEL_MAC.
    */
   private byte[] generate(int label, int sizeBytes) {
      // A: the label byte repeated to one block
      // B: the salt repeated to a block multiple
      // L: the password repeated to a block multiple
      byte[]	A,B,L,AB;
      
      A = new byte[blockSize];
      byte O[] = new byte[sizeBytes];
      for (int i = 0; i != A.length; i++) {
	A[i] = (byte) label;
      }

      if ((salt == null) || (salt.length == 0)) {
	 B = new byte[0];
      } else {
	 // Rounds up to whole blocks: a 20-byte salt fills 64 bytes, repeated 3.2 times. A null or
	 // empty salt adds nothing.
	 int saltLen = blockSize * ((salt.length + blockSize - 1) /
					   blockSize);

	 B = new byte[saltLen];
	 for (int i = 0; i != B.length; i++) {
	    B[i] = this.salt[i % this.salt.length];
	 }
      }
      
      if ((password == null) || (password.length == 0)) {
	 L = new byte[0];
      } else {
	 int passwordLen = blockSize * ((password.length + blockSize - 1) / blockSize);

	 L = new byte[passwordLen];
	 for (int i = 0; i != L.length; i++) {
	    L[i] = password[i % password.length];
	 }
      }
    
      // AB = B || L
      int AB_sizeBytes = B.length + L.length;
      AB = new byte[AB_sizeBytes];
      System.arraycopy(B, 0, AB, 0, B.length);
      System.arraycopy(L, 0, AB, B.length, L.length);

      byte[] Ol = new byte[blockSize];

      // Ceiling division: 32 bytes with SHA-1 needs 2 hashes, the second supplying only 12 bytes.
      // sizeBytes 0 returns an empty array.
      int hashIters = (sizeBytes + hashLen - 1) / hashLen;

      for (int i = 1; i <= hashIters; i++) {
	 byte H[] = new byte[hashLen];

	 // H = hash(A || AB), then rehashed for the remaining iterations
	 digest.update(A, 0, A.length);
	 digest.update(AB, 0, AB.length);
	 digest.doFinal(H, 0);

	 // Counts from 1, so each output block costs iterationCount hashes in total; the loop ends
	 // only when iterationCount is at least 1.
	 for (int j = 1;
	      j != iterationCount; 
	      j++)
	 {
	    digest.update(H, 0, H.length);
	    digest.doFinal(H, 0);
	 }

	 // Ol = H repeated to one block
	 for (int j = 0; j != Ol.length; j++) {
	    Ol[j] = H[j % H.length];
	 }

	 // AB is always a whole number of blocks, so the division is exact; changing every block makes
	 // the next output block differ.
	 for (int j = 0;
	      j != AB.length / blockSize;
	      j++)
	 {
	    // add Ol + 1 to each block of AB
	    addWithCarry(AB, j * blockSize, Ol);
	 }

	 if (i == hashIters) {
	    System.arraycopy(H, 0, O, (i - 1) * hashLen, sizeBytes - (i - 1) * hashLen);
	 } else {
	    System.arraycopy(H, 0, O, (i - 1) * hashLen, H.length);
	 }
      }

      return O;
   }

   // add y + 1 into the block of x starting at offset, with carry
   private void addWithCarry(byte[] x, int offset, byte[] y) {
      int S;

      // sum the last items
      S = (y[y.length - 1] & 0xff) + (x[offset + y.length - 1] & 0xff) + 1;
      x[offset + y.length - 1] = (byte) S;

      // calculate carry
      int C = S >>> 8;

      // sum the carry into the remaining items
      for (int i = y.length - 2; i >= 0; i--) {
	 S = C + (y[i] & 0xff) + (x[offset + i] & 0xff);
	 x[offset + i] = (byte) S;
	 C = S >>> 8;
      }
   }
}
