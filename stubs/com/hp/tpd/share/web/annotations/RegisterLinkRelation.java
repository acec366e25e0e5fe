// Stand-in for the maker's shared library, which no registry serves: only what this library uses.
package com.hp.tpd.share.web.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names the hypermedia link relation of a REST method.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface RegisterLinkRelation {

    String value();
}
