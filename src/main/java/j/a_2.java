package j$.com.android.tools.r8;

import j$.util.Objects;
import j$.util.function.d_2;
import j$.util.function.g_2;
import j$.util.function.h_2;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.DoubleConsumer;
import java.util.function.IntConsumer;
import java.util.function.LongConsumer;

import sun.misc.Unsafe;

public abstract class a_2 {
  // Chains two double consumers.
  public static d_2 a(final DoubleConsumer consumer1, final DoubleConsumer consumer2) {
    Objects.requireNonNull(consumer2);
    return new d_2(consumer1, consumer2);
  }
  // Chains two int consumers.
  public static g_2 b(final IntConsumer consumer1, final IntConsumer consumer2) {
    Objects.requireNonNull(consumer2);
    return new g_2(consumer1, consumer2);
  }
  // Chains two long consumers.
  public static h_2 c(final LongConsumer consumer1, final LongConsumer consumer2) {
    Objects.requireNonNull(consumer2);
    return new h_2(consumer1,consumer2);
  }
  // Addition that throws on overflow.
  public static long d(long x, long y) {
    // For example, Long.MAX_VALUE + 1 wraps to Long.MIN_VALUE and throws.
    long r = x + y;
    // Overflow iff both arguments have the opposite sign of the result
    if (((x ^ r) & (y ^ r)) < 0) {
      throw new ArithmeticException();
    }
    return r;
  }
  // Immutable entry with non-null key and value.
  public static AbstractMap.SimpleImmutableEntry e(String key, String value) {
    // A null key or value throws before any entry is created.
    return new AbstractMap.SimpleImmutableEntry<String,String>(Objects.requireNonNull(key),Objects.requireNonNull(value));
  }
  // Unmodifiable list of non-null elements.
  public static List f(Object[] array) {
    // An empty array yields an empty list; any null element throws and nothing is returned.
    ArrayList arrayList = new ArrayList(array.length);
    for (Object obj : array) {
      arrayList.add(Objects.requireNonNull(obj));
    }
    return Collections.unmodifiableList(arrayList);
  }
  // Sets the field to obj while it is still null; false once another value is there.
  public static boolean g(Unsafe unsafe, Object object, long offset, Object obj) {
    // Keeps retrying while the field reads null; returns false once it holds any value, even obj
    // itself.
    do {
      if (unsafe.compareAndSwapObject(object, offset, null, obj)) {
        return true;
      }
    } while (unsafe.getObject(object, offset) == null);
    return false;
  }
  // Floor modulus.
  public static long h(long x, long y) {
    // y == 0 throws ArithmeticException here. Example: h(-7, 3) gives -1 + 3 = 2.
    long mod = x % y;
    if (mod == 0) {
      return 0;
    }
    // Evaluates to -1 when x and y differ in sign, otherwise 1.
    long combined = (x ^ y) >> 63 | 1;
    if (combined > 0) {
      return mod;
    } else {
      return mod + y;
    }
  }
  // Floor division.
  public static long i(long x, long y) {
    long r = x / y;
    // Example: i(-7, 3) truncates to -2; the remainder is nonzero and the signs differ, so the
    // result is -3.
    if (x - y * r == 0) {
      return r;
    }
    long combined = (x ^ y) >> 63 | 1;
    if (combined < 0) {
      return r - 1;
    } else {
      return r;
    }
  }
  // Multiplication that throws on overflow.
  public static long j(long x, long y) {
    int bita = Long.numberOfLeadingZeros(x) + Long.numberOfLeadingZeros(~x);
    int bitb = Long.numberOfLeadingZeros(y) + Long.numberOfLeadingZeros(~y);
    int bits = bita + bitb;
    if (bits > 65) {
      // Enough leading sign bits; the product cannot overflow.
      return x * y;
    }
    if (bits < 64 | (x < 0 & y == Long.MIN_VALUE)) {
      // Too few leading sign bits, or a negative x times Long.MIN_VALUE.
      throw new ArithmeticException();
    }
    // Sign-bit totals of 64 or 65 may still overflow, so the product is checked by division.
    long r = x * y;
    if (x != 0 && r / x != y) {
      // The product overflowed.
      throw new ArithmeticException();
    }
    return r;
  }
  // Subtraction that throws on overflow.
  public static long k(long x, long y) {
    long r = x - y;
    // Overflow iff args have different signs and the result has a different sign than x
    if (((y ^ x) & (x ^ r)) < 0) {
      throw new ArithmeticException();
    }
    return r;
  }
}
