package com.velrator.cg.core.service.launch;

/**
 * This interface helps get some information of product.
 */
public interface IProductInfoService {
  /**
   * Get product version from bundle id.
   *
   * @param bundleId
   *            bundleId
   * @return product version
   */
  String getProdectVersion(String bundleId);

  /**
   * Get product date from bundle id.
   *
   * @param bundleId
   *            bundleId
   * @return product date
   */
  String getProdectDate(String bundleId);
}
