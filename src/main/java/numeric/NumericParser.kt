/*
 * Parses a signed base-10 Int, returning null rather than throwing on empty, sign-only, non-digit
 * or out-of-range input.
 */
package numeric

import text.RadixChecks

abstract class NumericParser : NumericParserBase() {
    companion object {
        @JvmStatic
        fun parseIntOrNull(s: String): Int? {
            var isNegative: Int
            RadixChecks.checkRadix(10)
            val length = s.length

            if (length == 0) return null

            var result = 0
            val firstChar = s[0]
            var minLimit = -Int.MAX_VALUE
            var start: Int

            // Characters below '0' are only accepted as '+' or '-', and a lone sign returns null.
            if (firstChar.compareTo('0') < 0) {
                start = 1
                if (length == 1) return null
                if (firstChar != '+') {
                    if (firstChar != '-') return null
                    // Only negative input may reach Int.MIN_VALUE; positive input is bounded by
                    // -Int.MAX_VALUE.
                    minLimit = Int.MIN_VALUE
                    isNegative = 1
                } else {
                    isNegative = 0
                }
            } else {
                isNegative = 0
                start = 0
            }

            val minDivLimit = -59652323
            var maxDivLimit = minDivLimit

            // Digits are accumulated as a negative number so that Int.MIN_VALUE fits.
            for (index in start until length) {
                val charCode = s[index].code
                val digit = Character.digit(charCode, 10)

                if (digit < 0) return null

                // The first time result passes the coarse bound, the bound is tightened once to
                // minLimit / 10. Passing it again returns null.
                if (result < maxDivLimit) {
                    if (maxDivLimit != minDivLimit) return null
                    maxDivLimit = minLimit / 10
                    if (result < maxDivLimit) return null
                }

                val multiplyResult = result * 10
                val limitForMultiply = minLimit + digit

                // Example: for "2147483648", -214748364 * 10 = -2147483640 is below -2147483647 +
                // 8, so it returns null. For "-2147483648" the bound is -2147483640 and the parse
                // succeeds.
                if (multiplyResult < limitForMultiply) return null

                result = multiplyResult - digit
            }

            return if (isNegative != 0) {
                result
            } else {
                -result
            }
        }
    }
}
