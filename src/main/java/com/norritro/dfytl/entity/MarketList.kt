/*
 * Declares the entity class MarketList, which has no members.
 */
package com.norritro.dfytl.entity

class MarketList
