// Stand-in for the maker's shared library, which no registry serves: only what this library uses.
package com.hp.tpd.share.web.wrappers.base;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonAutoDetect.Visibility;

/**
 * Base of the wrappers that are written and read as JSON. Only getters that carry a JSON key are
 * written, so a getter of the wrapped object itself stays off the wire.
 */
@JsonAutoDetect(getterVisibility = Visibility.NONE, isGetterVisibility = Visibility.NONE)
public abstract class BaseHypermediaWrapper {
}
