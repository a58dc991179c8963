package numeric;

/**
 * Base of the number parsers; it declares no members.
 */
public abstract class NumericParserBase {
}
