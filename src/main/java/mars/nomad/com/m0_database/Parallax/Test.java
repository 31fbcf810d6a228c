/*
 * Empty public class with no fields, methods or constructors of its own.
 */
package mars.nomad.com.m0_database.Parallax;

public class Test {}
