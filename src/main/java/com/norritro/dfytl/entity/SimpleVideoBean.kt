/*
 * Declares the entity class SimpleVideoBean, which has no members.
 */
package com.norritro.dfytl.entity

class SimpleVideoBean
