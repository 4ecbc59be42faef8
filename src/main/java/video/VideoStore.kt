/*
 * Holds the currently selected video in a shared field, while the four market-list callbacks take
 * a nullable list and have empty bodies.
 */
package video

import com.norritro.dfytl.entity.MarketList
import com.norritro.dfytl.entity.SimpleVideoBean

object VideoStore {

    var currentVideo: SimpleVideoBean? = null

    fun onMarketListLoaded(marketList: MarketList?) {

    }

    fun onMarketListUpdated(marketList: MarketList?) {

    }

    fun onMarketListFetched(marketList: MarketList?) {

    }

    fun onMarketListFailed(marketList: MarketList?) {

    }

}
