/*
 * A list type whose elements can only be null, since Void has no instances.
 */
package com.zenvonor.niuji.api;

import java.util.ArrayList;

public class EmptyListBean extends ArrayList<Void> {
}
