package com.zenvonor.niuji.utils.post.spans;

/**
 * Marks a span whose text is edited as one piece: with ClassSpanWatcher the cursor cannot stop
 * inside it, and DeleteKeyHandler takes it out whole. The span object is kept when its text is
 * copied into another Spannable, so it can carry the data of the mention (getSpans finds it).
 */
public interface UnitSpan {
}
