package com.zenvonor.niuji.utils.post.spans;

/**
 * Marks a span that holds only while its text is left as inserted: a PredicateSpanWatcher that
 * accepts it drops the span once the text under it is changed, leaving the characters as plain
 * text. DeleteKeyHandler takes it out whole like a UnitSpan.
 */
public interface TagSpan {
}
