// Stand-in for the document database SDK: options of the custom-object converter.
package util;

public enum ConversionMode {
    DEFAULT
}
