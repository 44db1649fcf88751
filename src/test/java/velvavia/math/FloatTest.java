/*
 * Tests the decimal arithmetic in this package's Float, which here shadows java.lang.Float;
 * numbers go in and come out as strings. The tests cover carries between chunks, sign handling,
 * the truncation limits of multiply and divide, roots and powers, rounding and comparison.
 */
package velvavia.math;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class FloatTest {

    private static void assertClose(double expected, String actual) {
        // Parses the result as a double and allows an error of 1e-9, showing the string on
        // failure.
        assertEquals(actual, expected, Double.parseDouble(actual), 1e-9);
    }

    @Test
    public void addCarriesAndBorrowsAcrossChunksWithEitherSign() {
        // 999999.999999 + 0.000001 carries through every digit to 1000000, written with a trailing
        // point.
        assertEquals("1000000.", Float.add("999999.999999", "0.000001"));
        assertEquals("999999.999999", Float.add("1000000", "-0.000001"));
        assertEquals("-999999.999999", Float.add("-1000000", "0.000001"));
        assertEquals("-1.75", Float.add("1.5", "-3.25"));
        assertEquals("-5.0", Float.add("-2.5", "-2.5"));
        // Opposite values cancel to 0.0.
        assertEquals("0.0", Float.add("-0.5", "0.5"));
    }

    @Test
    public void multiplyKeepsTheSignAndTruncatesPast41FractionDigits() {
        assertEquals("-3.0", Float.multiply("-1.5", "2"));
        assertEquals("1000000000000.", Float.multiply("-1000000", "-1000000"));
        // the exact product has 42 fraction digits, the last a 1
        assertEquals("1.000000000000000000002", Float.multiply("1.000000000000000000001", "1.000000000000000000001"));
    }

    @Test
    public void divideGives36FractionDigitsAndErrorForAZeroDivisor() {
        assertEquals("0.25", Float.divide("1", "4"));
        assertEquals("-3.", Float.divide("-7.5", "2.5"));
        assertEquals("0.333333333333333333333333333333333333", Float.divide("1", "3"));
        // A zero divisor written as 0.000 gives the string ERROR.
        assertEquals("ERROR", Float.divide("2", "0.000"));
    }

    @Test
    public void rootsAndPowersComeCloseToTheTrueValue() {
        assertClose(Math.sqrt(2), Float.findSqRoot("2"));
        assertEquals("27.0", Float.pow("3", "3"));
        assertEquals("0.25", Float.pow("2", "-2"));
        assertClose(Math.pow(2, 1.5), Float.pow("2", "1.5"));
        // Exactly the same string, so a power of 0.5 and the square root give identical digits.
        assertEquals(Float.findSqRoot("2"), Float.pow("2", "0.5"));
        // a tenth root of zero or of a number below about 0.08 has a slope below 1
        assertEquals("0.0", Float.pow("0", "1.5"));
        assertEquals(Math.pow(2, -0.5), Double.parseDouble(Float.pow("2", "-0.5")), 1e-7);
    }

    @Test
    public void roundLooksAtTheFirstFractionDigitAndToIntTruncates() {
        assertEquals("3", Float.round("2.6"));
        assertEquals("2", Float.round("2.59"));
        // Only a first fraction digit above 5 rounds up: 2.6 gives 3, while 2.5 and 2.59 give 2.
        assertEquals("2", Float.round("2.5"));
        assertEquals("-3", Float.round("-2.7"));
        // -0.3 rounds to 0 with no minus sign.
        assertEquals("0", Float.round("-0.3"));
        assertEquals("7", Float.round(" 7"));
        // toInt drops the fraction, so -3.9 gives -3.
        assertEquals(-3, new Float().toInt("-3.9"));
        assertEquals(7, new Float().toInt("7"));
    }

    @Test
    public void comparisonsTestTheSignOfTheSumAndSignHelpers() {
        Float f = new Float();
        // Each comparison adds its two arguments and tests the sign of the sum. gt("-3","1") sums
        // to -2 and is true, because gt is true for a negative sum, lt for a positive one and
        // equal for zero.
        assertTrue(f.gt("-3", "1"));
        assertFalse(f.gt("3", "-1"));
        assertFalse(f.gt("2", "-2"));
        assertTrue(f.lt("3", "-1"));
        assertFalse(f.lt("2", "-2"));
        assertTrue(f.equal("2", "-2"));
        assertFalse(f.equal("2", "2"));
        assertTrue(Float.isNegative("-1"));
        assertEquals("2.5", Float.abs("-2.5"));
        assertEquals("-3", Float.switchSign("3"));
        assertEquals("3", Float.switchSign("-3"));
        assertTrue(Float.zero("0.000"));
        assertFalse(Float.zero("0.001"));
    }

    @Test
    public void toStringPadsInnerChunksAndEndsAWholeNumberWithAPoint() {
        assertEquals("5.", new Float("5").toString());
        assertEquals("-12.5", new Float("-12.5").toString());
        // The fraction's leading zero is kept, giving 0.05 rather than 0.5.
        assertEquals("0.05", new Float("0.05").toString());
        assertEquals("1234567.0001", new Float("1234567.0001").toString());
    }
}
