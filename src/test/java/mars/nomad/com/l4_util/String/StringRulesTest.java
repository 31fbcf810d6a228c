/*
 * Checks StringProcesser's character-class tests and StringChecker's phone, email and presence
 * checks, each with one passing and one or more failing inputs.
 */
package mars.nomad.com.l4_util.String;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The input rules that join, login, find id/password and change password rest on. */
public class StringRulesTest {

    @Test
    public void idTakesOnlyLettersAndDigits() {
        assertTrue(StringProcesser.containsOnlyEngAndNumber("student01"));
        // An underscore or Hangul makes the id fail.
        assertFalse(StringProcesser.containsOnlyEngAndNumber("student_01"));
        assertFalse(StringProcesser.containsOnlyEngAndNumber("학생01"));
    }

    @Test
    public void passwordTakesLettersDigitsAndMarksAndNeedsAMark() {
        assertTrue(StringProcesser.containsOnlyEngAndNumberAndSpecial("student1!"));
        // A space or Hangul makes the password fail, and isExistEsp passes only when a mark is
        // present.
        assertFalse(StringProcesser.containsOnlyEngAndNumberAndSpecial("student 1!"));
        assertFalse(StringProcesser.containsOnlyEngAndNumberAndSpecial("학생1!"));
        assertTrue(StringProcesser.isExistEsp("student1!"));
        assertFalse(StringProcesser.isExistEsp("student1"));
    }

    @Test
    public void nameMayNotHoldMarksOrDigits() {
        // The same mark and digit tests screen names: a Hangul name has neither, and a trailing
        // digit is caught.
        assertFalse(StringProcesser.isExistEsp("홍길동"));
        assertFalse(StringProcesser.isExistNumber("홍길동"));
        assertTrue(StringProcesser.isExistNumber("홍길동2"));
    }

    @Test
    public void phoneEmailAndPresence() {
        // Phone numbers pass with or without hyphens; a 02 prefix and a seven-digit number both
        // fail.
        assertTrue(StringChecker.isValidCellPhoneNumber2("01012345678"));
        assertTrue(StringChecker.isValidCellPhoneNumber2("010-123-4567"));
        assertFalse(StringChecker.isValidCellPhoneNumber2("0212345678"));
        assertFalse(StringChecker.isValidCellPhoneNumber2("0101234"));
        assertTrue(StringChecker.isEmailChack("member@school.example"));
        assertFalse(StringChecker.isEmailChack("member@"));
        // Empty and null strings both count as absent.
        assertFalse(StringChecker.isStringNotNull(""));
        assertFalse(StringChecker.isStringNotNull(null));
    }
}
