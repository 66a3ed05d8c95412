/*
 * Precomputes constants and base-point tables for the twisted Edwards curve −x² + y² = 1 + d·x²·y²
 * over the prime field 2^255 − 19, using BigInteger arithmetic once in a static initializer. The
 * constants d, 2d and a square root of −1, and every table entry, are turned into little-endian
 * bytes by toFieldBytes and then into limbs by FieldEncoding. addPoints gives the affine sum used
 * both to build and to double points, and toPrecomputed stores each point as y + x, y − x and
 * 2d·x·y.
 */
package unnamed;

import java.math.BigInteger;

public final class CurveTables {
   public static final BigInteger field$prime;
   public static final BigInteger curve$d;
   public static final BigInteger curve$2d;
   public static final long[] field$sqrt1;
   public static final long[] field$dLimbs;
   public static final long[] field$2dLimbs;
   /**
    * table[r][c] holds (c + 1) · 256^r · B for the base point B, and smallTable[i] holds (2i + 1)
    * · B, that is B, 3B, …, 15B.
    */
   public static final CurvePoint[][] table;
   public static final CurvePoint[] smallTable;

   static {
      field$prime = BigInteger.valueOf(2L).pow(255).subtract(BigInteger.valueOf(19L));
      curve$d = BigInteger.valueOf(-121665L).multiply(BigInteger.valueOf(121666L).modInverse(field$prime)).mod(field$prime);
      curve$2d = BigInteger.valueOf(2L).multiply(curve$d).mod(field$prime);
     // Since 2 is not a square modulo this prime, 2^((p − 1)/4) squares to −1.
     BigInteger sqrtMinusOne = BigInteger.valueOf(2L).modPow(field$prime.subtract(BigInteger.ONE).divide(BigInteger.valueOf(4L)), field$prime);
     field$sqrt1 = FieldEncoding.toLimbs(toFieldBytes(sqrtMinusOne));
     field$dLimbs = FieldEncoding.toLimbs(toFieldBytes(curve$d));
     field$2dLimbs = FieldEncoding.toLimbs(toFieldBytes(curve$2d));
     TaskContext base = new TaskContext(6);
     // The base point has y = 4/5 mod p.
     BigInteger baseY = BigInteger.valueOf(4L).multiply(BigInteger.valueOf(5L).modInverse(field$prime)).mod(field$prime);
     base.second = baseY;
      // Solves the curve equation for x² = (y² − 1)/(d·y² + 1); the result is left unreduced
      // because modPow below reduces it.
      BigInteger xSquared = baseY.pow(2).subtract(BigInteger.ONE).multiply(curve$d.multiply(baseY.pow(2)).add(BigInteger.ONE).modInverse(field$prime));
      // Because p ≡ 5 mod 8, x² raised to (p + 3)/8 is a root of either x² or −x²; in the second
      // case, multiplying by √−1 corrects it.
      BigInteger baseX = xSquared.modPow(field$prime.add(BigInteger.valueOf(3L)).divide(BigInteger.valueOf(8L)), field$prime);
      if (!baseX.pow(2).subtract(xSquared).mod(field$prime).equals(BigInteger.ZERO)) {
         baseX = baseX.multiply(sqrtMinusOne).mod(field$prime);
      }

      // Of the two roots x and p − x, the even one is kept.
      base.first = baseX.testBit(0) ? field$prime.subtract(baseX) : baseX;

      table = new CurvePoint[32][8];
      TaskContext step = base;

      int row;
      int column;
      // Each row stores 1 to 8 times its step, then doubles the step eight times (× 256) for the
      // next row.
      for(row = 0; row < 32; ++row) {
         TaskContext point = step;

         for(column = 0; column < 8; ++column) {
            table[row][column] = toPrecomputed(point);
            point = addPoints(point, step);
         }

         for(column = 0; column < 8; ++column) {
            step = addPoints(step, step);
         }
      }

     // Adding 2B each time yields the odd multiples.
     TaskContext doubled = addPoints(base, base);
     smallTable = new CurvePoint[8];

      for(row = 0; row < 8; ++row) {
         smallTable[row] = toPrecomputed(base);
         base = addPoints(base, doubled);
      }

   }

   /**
    * Affine addition x3 = (x1y2 + x2y1)/(1 + d·x1x2y1y2) and y3 = (y1y2 + x1x2)/(1 − d·x1x2y1y2),
    * with each division done as a modular inverse. Passing the same point twice doubles it.
    */
   public static TaskContext addPoints(TaskContext left, TaskContext right) {
      TaskContext sum = new TaskContext(6);
      BigInteger product = ((BigInteger)left.first).multiply((BigInteger)right.first).multiply((BigInteger)left.second).multiply((BigInteger)right.second);
      product = curve$d.multiply(product).mod(field$prime);
      sum.first = ((BigInteger)left.first).multiply((BigInteger)right.second).add(((BigInteger)right.first).multiply((BigInteger)left.second)).multiply(BigInteger.ONE.add(product).modInverse(field$prime)).mod(field$prime);
      sum.second = ((BigInteger)left.second).multiply((BigInteger)right.second).add(((BigInteger)left.first).multiply((BigInteger)right.first)).multiply(BigInteger.ONE.subtract(product).modInverse(field$prime)).mod(field$prime);
      return sum;
   }

   // Big-endian two's complement bytes to a 32-byte little-endian array.
   public static byte[] toFieldBytes(BigInteger value) {
      byte[] result = new byte[32];
      byte[] raw = value.toByteArray();
      // Right-aligns the big-endian bytes so the array is zero-padded. Every value passed here is
      // reduced mod p and so fits in 32 bytes; a longer array would make arraycopy throw.
      System.arraycopy(raw, 0, result, 32 - raw.length, raw.length);

      // Reversing the 32 bytes in place turns big-endian order into little-endian.
      for(int i = 0; i < 16; ++i) {
         byte swap = result[i];
         result[i] = result[31 - i];
         result[31 - i] = swap;
      }

      return result;
   }

   public static CurvePoint toPrecomputed(TaskContext point) {
      BigInteger sum = ((BigInteger)point.second).add((BigInteger)point.first);
      long[] sumLimbs = FieldEncoding.toLimbs(toFieldBytes(sum.mod(field$prime)));
      long[] differenceLimbs = FieldEncoding.toLimbs(toFieldBytes(((BigInteger)point.second).subtract((BigInteger)point.first).mod(field$prime)));
      // y − x and this product are reduced mod p before encoding, since y − x can be negative.
      BigInteger product = curve$2d.multiply((BigInteger)point.first).multiply((BigInteger)point.second);
      return new CurvePoint(sumLimbs, differenceLimbs, FieldEncoding.toLimbs(toFieldBytes(product.mod(field$prime))));
   }
}
